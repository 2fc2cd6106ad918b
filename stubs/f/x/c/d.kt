// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.x.c.d; which package it was can't be recovered.
package f.x.c

class d : reactstandin.EmptyReactPackage()
