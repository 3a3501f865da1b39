#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unpacks the AARs
# that the build copied to target/aar, puts their classes in target/aar-classes (for Kotlin) and
# beside the app's (the test-only androidx.test ones beside the tests'), and has Debian's aapt
# make R and the resource APK from src/main/res and every AAR's res. Robolectric finds the result
# through test_config.properties.
set -euo pipefail
t=target
rm -rf "$t/aar-x" "$t/aar-classes" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-x/$name"
    python3 -m zipfile -e "$aar" "$dir"
    if [[ $name == androidx.test.* ]]; then
        python3 -m zipfile -e "$dir/classes.jar" "$t/test-classes"
        # Kotlin 1.7 cannot read this newer Kotlin's module file, and the tests need none of it.
        rm -f "$t"/test-classes/META-INF/*.kotlin_module
        continue
    fi
    python3 -m zipfile -e "$dir/classes.jar" "$t/aar-classes"
    [[ -d $dir/res ]] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
cp -r "$t/aar-classes/." "$t/classes/"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
EOF
