#!/usr/bin/env bash
# Does for this Maven build what the Android Gradle plugin would:
#   aars     unpack each AAR in target/aars (ARouter's jetified first) and put its classes into
#            target/classes, where compile and tests see them
#   sources  R for the app and every library with resources, plus the resource apk Robolectric
#            reads (Debian's aapt), and the AIDL interfaces as Java (Debian's aidl)
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk

case "$1" in
aars)
  mkdir -p "$target/classes" "$target/aar"
  for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    [ -d "$dir" ] && continue
    if [[ $name == arouter-api-* ]]; then
      # ARouter refers to the support library; jetify it as Gradle would.
      npx --yes -p jetifier@2.0.0 jetifier-standalone -i "$aar" -o "$target/aars/$name.jetified"
      aar="$target/aars/$name.jetified"
    fi
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
  done
  ;;
sources)
  manifest=src/main/AndroidManifest.xml
  packages=com.ys.peaswalk:com.zm.sport_zy
  res=(-S src/main/res)
  for dir in "$target"/aar/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res+=(-S "$dir/res")
      packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
  done
  mkdir -p "$target/generated-sources/r" "$target/generated-sources/aidl"
  aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$manifest" "${res[@]}" \
    -I "$framework" --extra-packages "$packages" -F "$target/app.ap_"
  find src/main/aidl -name '*.aidl' -exec aidl -Isrc/main/aidl -o"$target/generated-sources/aidl" {} \;
  ;;
esac
