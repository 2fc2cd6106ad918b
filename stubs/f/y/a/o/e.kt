// Stands in for one of the React Native community packages that SadhguruApplication hands to
// React Native under the obfuscated name f.y.a.o.e; which package it was can't be recovered.
package f.y.a.o

class e : reactstandin.EmptyReactPackage()
