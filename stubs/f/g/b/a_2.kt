// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.g.b.a_2; which package it was can't be recovered.
package f.g.b

class a_2 : reactstandin.EmptyReactPackage()
