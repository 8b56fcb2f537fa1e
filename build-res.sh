#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and builds the app's resources and R classes with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-res $T/aar-test-classes $T/generated-sources/r
mkdir -p $T/classes $T/aar-res $T/aar-test-classes $T/generated-sources/r $T/test-classes/com/android/tools
unpack() { # aar, class folder
    local d=$T/aar-res/$(basename "$1" .aar)
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*' >/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' >/dev/null; done
    return 0
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
res=() pkgs=appres.main.resources.generated:com.kwad.sdk
for d in $T/aar-res/*/; do
    [ -d "$d/res" ] || continue
    # aapt v1 cannot read three things aapt2 writes; rewrite the unpacked copy
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:)#<attr \1#' \
        -e 's#android:lStar#android_lStar#g' {} +
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# android:lStar (API 31) is unknown to the framework here: a local attr keeps R.styleable's *_android_lStar index
mkdir -p $T/aar-res/lstar/res/values
printf '<resources><attr name="android_lStar" format="float"/></resources>\n' > $T/aar-res/lstar/res/values/lstar.xml
res+=(-S $T/aar-res/lstar/res)
for a in $T/aar/test/*.aar; do [ -f $T/aar/main/$(basename "$a") ] || unpack "$a" $T/aar-test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$pkgs" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.androidcall.projects.fingertip
P
