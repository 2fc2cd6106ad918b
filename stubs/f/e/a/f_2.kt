// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.e.a.f_2; which package it was can't be recovered.
package f.e.a

class f_2 : reactstandin.EmptyReactPackage()
