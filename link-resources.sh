#!/bin/bash
# Run by Maven (generate-sources) from the project root. Unpacks the AARs that copy-dependencies
# put in target/aar: their classes go to target/classes (androidx.test's to target/test-classes),
# their res is linked by aapt with src/main/res into R.java and target/resources.apk.
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(-S src/main/res)
for aar in "$target"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    classes="$target/classes"
    [[ "$(basename "$aar")" == androidx.test.* ]] && classes="$target/test-classes"
    [[ -f "$dir/classes.jar" ]] && unzip -qo "$dir/classes.jar" -d "$classes"
    [[ -d "$dir/res" ]] && res_args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -J "$target/generated-sources/r" -F "$target/resources.apk"
