// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name g1.d.a.b; which package it was can't be recovered.
package g1.d.a

class b : reactstandin.EmptyReactPackage()
