// Replaces ReactNativeBrownfieldPackage of react-native-brownfield, whose Android code only npm
// serves: the package is handed to React Native and adds nothing, as no JavaScript bundle ships
// to call back into the native screens.
package com.callstack.reactnativebrownfield

import reactstandin.EmptyReactPackage

class ReactNativeBrownfieldPackage : EmptyReactPackage()
