// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.w.a.b; which package it was can't be recovered.
package f.w.a

class b : reactstandin.EmptyReactPackage()
