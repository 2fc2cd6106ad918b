// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.v.a.d; which package it was can't be recovered.
package f.v.a

class d : reactstandin.EmptyReactPackage()
