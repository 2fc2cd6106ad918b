// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.z.a.d; which package it was can't be recovered.
package f.z.a

class d : reactstandin.EmptyReactPackage()
