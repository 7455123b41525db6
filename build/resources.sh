#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar/{main,test}.
# Puts each AAR's classes.jar and libs/*.jar on the class path (main ones in target/classes,
# test-only ones in target/test-classes), then runs aapt once over src/main/res and every main
# AAR's res: R for the app and each library goes to target/generated-sources/r, the resource apk
# that Robolectric reads to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, classes dir, unpacked dir
    rm -rf "$3" && mkdir -p "$3" "$2"
    unzip -q -o "$1" -d "$3"
    for jar in "$3"/classes.jar "$3"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

resources=(-S src/main/res)
packages=()
for aar in "$out"/aar/main/*.aar; do
    dir="$out/aar/unpacked/$(basename "$aar" .aar)"
    unpack "$aar" "$out/classes" "$dir"
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$out"/aar/test/*.aar; do
    [ -e "$out/aar/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$out/test-classes" "$out/aar/unpacked/$(basename "$aar" .aar)"
done

mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
