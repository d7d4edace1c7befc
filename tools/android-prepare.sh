#!/usr/bin/env bash
# Android build step for a Maven project, run by exec-maven-plugin in generate-sources.
#   android-prepare.sh <project basedir> <project build dir>
# Needs: unzip, aapt (Debian: apt-get install aapt android-framework-res unzip).
#
# Input : <build>/aar-files/main/*.aar  (maven-dependency-plugin copy-dependencies, compile/runtime AARs)
#         <build>/aar-files/test/*.aar  (all AARs incl. test scope; only the test-only ones are used)
# Output: <build>/classes/               classes.jar (+ libs/*.jar) of every main AAR, unpacked
#         <build>/test-classes/          classes.jar of test-only AARs (androidx.test:monitor ...)
#         <build>/android/resources.ap_  resource APK linked by aapt (Robolectric android_resource_apk)
#         <build>/android/AndroidManifest.xml
#         <build>/generated-sources/r/   R.java for the app package and for every library with resources
set -euo pipefail

BASE=$(cd "$1" && pwd)
BUILD=$2
FW_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FW_API=29                                  # API level of that framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res

AAR=$BUILD/aar
OUT=$BUILD/android
RDIR=$BUILD/generated-sources/r
EXTRA=$OUT/res-extra

for tool in unzip aapt; do
  command -v "$tool" >/dev/null || { echo "android-prepare: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FW_RES" ] || { echo "android-prepare: $FW_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# Up to date? Inputs: the set of AAR files (names, sizes, times: copied afresh each build with the
# repository's time stamps), the app's manifest, res/ and assets/, and this script.
STAMP=$OUT/.stamp
aars=$(cd "$BUILD/aar-files" && ls -l --time-style=+%s main test | cksum)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$aars" ] && [ -f "$OUT/resources.ap_" ] \
   && [ -d "$BUILD/classes/androidx" ] && [ -d "$RDIR" ] \
   && [ -z "$(find "$MANIFEST" "$APP_RES" $(ls -d "$BASE/src/main/assets" 2>/dev/null) "$0" -newer "$STAMP" -print -quit)" ]; then
  echo "android-prepare: up to date"; exit 0
fi

# Rebuild from scratch; classes/ and test-classes/ too, so that no class of a replaced AAR version
# survives (the compilers and the resources plugin refill them later in this build).
rm -rf "$AAR" "$OUT" "$RDIR" "$BUILD/classes" "$BUILD/test-classes"
mkdir -p "$AAR" "$OUT" "$RDIR" "$EXTRA/values" "$BUILD/classes" "$BUILD/test-classes"

# unzip exits 11 when an include pattern matched nothing; that is fine here.
unz() { unzip -qq -o "$@" || [ $? -eq 11 ]; }

# ---- 1. unpack AARs; their classes go onto the compile/test class path -----------------------
for f in "$BUILD"/aar-files/main/*.aar; do
  n=$(basename "$f" .aar)
  unz "$f" -d "$AAR/$n"
  # SmartRefreshLayout is published against the old support library: give its classes AndroidX names
  case "$n" in io.github.scwang90.*)
    java -cp "$(ls "$BUILD"/aar-files/tools/*.jar | paste -sd:)" "$BASE/tools/Jetify.java" "$AAR/$n/classes.jar" "$AAR/$n/jetified.jar"
    mv "$AAR/$n/jetified.jar" "$AAR/$n/classes.jar" ;;
  esac
  for j in "$AAR/$n/classes.jar" "$AAR/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" -d "$BUILD/classes"; fi
  done
done
for f in "$BUILD"/aar-files/test/*.aar; do
  if [ -f "$BUILD/aar-files/main/$(basename "$f")" ]; then continue; fi   # already on the main class path
  t=$(mktemp -d)
  unz "$f" -d "$t"
  for j in "$t/classes.jar" "$t"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" -d "$BUILD/test-classes"; fi
  done
  rm -rf "$t"
done
rm -f "$BUILD/classes/META-INF/MANIFEST.MF" "$BUILD/test-classes/META-INF/MANIFEST.MF"

# ---- 2. make library resources digestible for aapt 1 + API-29 framework-res ------------------
# 2a. drop resource folders qualified for an API level above the framework's (-v30 ... -v35):
#     they reference android:lStar, @android:color/system_* etc. that API 29 lacks.
for d in "$AAR"/*/res/*-v[0-9]*; do
  [ -d "$d" ] || continue
  v=$(basename "$d" | sed -nE 's/.*-v([0-9]+)(-.*)?$/\1/p')
  if [ -n "$v" ] && [ "$v" -gt "$FW_API" ]; then rm -rf "$d"; fi
done
# 2b. aapt2-only syntax in values files
for x in "$AAR"/*/res/values*/*.xml; do
  [ -f "$x" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    "$x"
done
#   <id name=.../>                       -> <item type="id" .../>  (aapt 1 knows no <id> tag)
#   <attr name="android:x" format=..>    -> no format: aapt 1 treats it as a redefinition of the framework attr
#   <dimen>30%</dimen>                   -> fraction item (aapt 1: "Fraction types not allowed")
#   <attr name="android:lStar"/> (API 31, in androidx.core's ColorStateListItem styleable)
#                                        -> local float attr "android_lStar": R.styleable.ColorStateListItem_android_lStar
#                                           still exists (androidx.core reads it), never set, so core falls back to app:lStar.
# 2c. <macro> (aapt2 only, com.google.android.material >= 1.7): inline @macro/name references, then drop the macros.
for lib in "$AAR"/*; do
  [ -d "$lib/res/values" ] || continue
  grep -q '<macro ' "$lib"/res/values*/*.xml 2>/dev/null || continue
  script=$lib/macros.sed
  grep -ohE '<macro name="[^"]+">[^<]*</macro>' "$lib"/res/values*/*.xml \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g#' > "$script"
  for pass in 1 2 3; do   # macros may refer to macros
    files=$(grep -rlF '@macro/' "$AAR"/*/res || true)
    [ -z "$files" ] || sed -i -E -f "$script" $files
  done
  sed -i '/<macro name=/d' "$lib"/res/values*/*.xml
done
if grep -rlF '@macro/' "$AAR"/*/res >/dev/null; then
  echo "android-prepare: unresolved @macro/ references:" >&2; grep -rnF '@macro/' "$AAR"/*/res >&2; exit 1
fi
# 2d. ids used before their @+id declaration (forward references inside a layout) must exist up front
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$AAR"/*/res "$APP_RES" || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$EXTRA/values/ids.xml"

# ---- 3. link everything with aapt ---------------------------------------------------------------
lib_res=()
for d in "$AAR"/*/res; do
  if [ -d "$d" ]; then lib_res+=(-S "$d"); fi
done
# an R class for every library that has resources of its own (non-empty R.txt), in its manifest package
pkgs=$(for lib in "$AAR"/*; do
         if [ -s "$lib/R.txt" ]; then
           sed -nE 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$lib/AndroidManifest.xml" | head -1
         fi
       done | sort -u | paste -sd: -)

# assets: the app's own, then those shipped in AARs
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets+=(-A "$BASE/src/main/assets"); fi
for d in "$AAR"/*/assets; do
  if [ -d "$d" ]; then assets+=(-A "$d"); fi
done

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${lib_res[@]}" -S "$EXTRA" \
  "${assets[@]}" \
  -I "$FW_RES" \
  -J "$RDIR" --extra-packages "$pkgs" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

cp "$MANIFEST" "$OUT/AndroidManifest.xml"
echo "$aars" > "$STAMP"
echo "android-prepare: $(ls "$AAR" | wc -l) AARs, R classes for: ${pkgs//:/ }"
