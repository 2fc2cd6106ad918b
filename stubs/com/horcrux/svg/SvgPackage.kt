// Replaces SvgPackage of react-native-svg, whose Android code only npm serves: the package is
// handed to React Native and adds nothing, as no JavaScript bundle ships to draw SVG.
package com.horcrux.svg

import reactstandin.EmptyReactPackage

class SvgPackage : EmptyReactPackage()
