#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (classes into the class folders), then one aapt run makes
# every R class (the app's, each AAR package with resources, net.cgsoft.widget, com.youku.player.ui)
# and the resource package that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-x" "$target/generated-sources/r"
unpack() {  # unpack <aar folder> <class folder>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
      done
    fi
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res=(-S src/main/res)
packages=net.cgsoft.widget:com.youku.player.ui
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    if [ -d "$dir/res/values" ] || [ -s "$dir/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      packages="$packages:$pkg"
    fi
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res[@]}" "${assets[@]}" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/app.ap_"
# the first commit holds the app's Manifest class: keep that one
rm -f "$target/generated-sources/r/com/cyralin/youga/aiyouma/Manifest.java"
