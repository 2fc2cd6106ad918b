// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.x.b.d; which package it was can't be recovered.
package f.x.b

class d : reactstandin.EmptyReactPackage()
