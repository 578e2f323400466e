#!/usr/bin/env bash
# Resource step, run by the pom at generate-sources (Debian's aapt v1):
# puts the AARs' classes on the class path, builds target/resources.ap_ from src/main/res and the
# AARs' res, compiles the libraries' R classes and writes the test_config.properties Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aapt"
mkdir -p "$T/aar" "$T/aapt/gen" "$T/classes" "$T/test-classes"

res_args=() packages=()
for aar in "$T"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    out=$T/classes
    [ -e "$T/aars/main/$name.aar" ] || out=$T/test-classes
    dir=$T/aar/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 rejects <id name=".."/>, format= on android: attributes, and attributes newer than its framework.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e '/<attr name="android:lStar"/d' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$T/aapt/gen" -F "$T/resources.ap_" --min-sdk-version 26 --target-sdk-version 34

# The app's own R classes are the given ones in src/main/java; only the libraries' are compiled.
rm -f "$T/aapt/gen/pl/weldevo/alarmclock/unicorn/android/R.java"
find "$T/aapt/gen" -name R.java > "$T/aapt/sources.txt"
javac -nowarn -d "$T/classes" @"$T/aapt/sources.txt"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=pl.weldevo.alarmclock.unicorn.android
PROPS
