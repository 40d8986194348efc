#!/bin/bash
# aars.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_JAR_OR_APK
# 1. explodes TARGET/aar-files/{main,test}/*.aar into TARGET/aars/<name>/ (uses the JDK's `jar`)
# 2. classes.jar + libs/*.jar of main AARs -> TARGET/classes ; of test AARs -> TARGET/test-classes
# 3. links the app's res/ with every main AAR's res/ and writes:
#   TARGET/generated-sources/r/**/R.java   (app package + every AAR package via --extra-packages)
#   TARGET/resources.ap_                   (binary resources, for Robolectric's android_resource_apk)
#   TARGET/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; T=$2; PKG=$3; FW=${AAPT_FRAMEWORK:-$4}
GEN=$T/generated-sources/r; mkdir -p "$GEN"
explode() { # $1=aar-files subdir  $2=class output dir
  mkdir -p "$2"
  for f in "$T/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aars/$1/$(basename "$f" .aar)"; rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
explode main "$T/classes"
explode test "$T/test-classes"
# aapt v1 (Debian's) does not know aapt2-only syntax (<id/>, <macro>, re-typed android: attrs)
python3 "$BASE/build/fixres.py" "$T"/aars/main/*/res
SARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T"/aars/main/*/ ; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && SARGS+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
  fi
done
# R classes also for the project's own library modules and the TUIKit modules whose R the code names
PKGS+=(com.rentefen.baselib com.rentefen.dev com.tencent.qcloud.tuicore com.tencent.qcloud.tuikit.tuichat
  com.tencent.qcloud.tuikit.tuigroup com.tencent.qcloud.tuikit.tuiconversation com.fondesa.recyclerviewdivider)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${SARGS[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"
CFG=$T/generated-test-resources/robolectric/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, ${#SARGS[@]} -S args"
