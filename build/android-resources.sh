#!/usr/bin/env bash
# Android build step that Maven has no plug-in for, run by pom.xml in generate-sources after the
# AARs are copied into target/aar: unpacks each, puts its classes where javac and the tests see them,
# links the app's resources with the AARs' through Debian's aapt (against Debian's
# framework-res.apk), and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
gen=$target/generated-sources/r
classes=$target/classes
rm -rf "$gen"
mkdir -p "$gen" "$classes" "$target/test-classes/com/android/tools"

res=()
packages=()
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}/
    rm -rf "$aar"
    mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
    done
    if [ -d "$aar"res ]; then
        res+=(-S "$aar"res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/exchangerate.ap_" -J "$gen" \
    --extra-packages "$extra"
# The app's own R is src/main/java/com/tk/exchangerate/R.java; public.xml pins its numbers.
rm -f "$gen/com/tk/exchangerate/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/exchangerate.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
