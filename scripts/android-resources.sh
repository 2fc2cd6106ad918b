#!/usr/bin/env bash
# Called by Maven in `initialize` with the build directory (target/): unpacks the AARs that
# copy-dependencies put in target/aars (classes into target/classes), links their resources
# with the app's by aapt2 into the R classes and a resource package, and tells Robolectric
# where that package and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-$PWD/target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes/com/android/tools" "$target/aapt" "$target/generated-sources/r"
links=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aapt/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    # Only what the build reads (an AAR's native libraries can be hundreds of megabytes); 11: a part is absent.
    unzip -q -o "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" || [ $? -eq 11 ]
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then aapt2 compile --dir "$dir/res" -o "$dir.zip"; fi
  fi
  [ -f "$dir.zip" ] && links+=(-R "$dir.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -f "$target/aapt/app.zip"
if [ -d src/main/res ]; then aapt2 compile --dir src/main/res -o "$target/aapt/app.zip"; links+=(-R "$target/aapt/app.zip"); fi
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" --java "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} -o "$target/app.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/app.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$target/classes/com/android/tools/test_config.properties"
