// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.d0.a.a_2; which package it was can't be recovered.
package f.d0.a

class a_2 : reactstandin.EmptyReactPackage()
