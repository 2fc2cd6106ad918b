// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.c.h; which package it was can't be recovered.
package f.c

class h : reactstandin.EmptyReactPackage()
