// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.y.b.c; which package it was can't be recovered.
package f.y.b

class c : reactstandin.EmptyReactPackage()
