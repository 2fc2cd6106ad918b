// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.k.a.a_2; which package it was can't be recovered.
package f.k.a

class a_2 : reactstandin.EmptyReactPackage()
