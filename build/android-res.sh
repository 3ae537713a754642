#!/bin/bash
# Generates R and the resource table with Debian's aapt, and puts the classes of every AAR
# (copied by maven-dependency-plugin into target/aar-files) into target/classes.
# Usage: android-res.sh <target dir>
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools" "$target/aar-res"
args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar-files/*.aar; do
    name="$(basename "$file" .aar)"
    aar="$target/aars/$name"
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # aapt 1 reads <id name=".."/> only as <item type="id" ../>, and no format on android: attrs.
        rm -rf "$target/aar-res/$name" && cp -r "$aar/res" "$target/aar-res/$name"
        find "$target/aar-res/$name" -path '*/values*/*.xml' -exec perl -0pi -e \
            's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
        args+=(-S "$target/aar-res/$name")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
extra="$(IFS=:; echo "${packages[*]}")"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -I "$framework" -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -A "$base/src/main/assets" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.dradaria.winzip.easyrarfileextractor
PROPS
