#!/usr/bin/env bash
# Unpacks the AARs listed by maven-dependency-plugin:build-classpath, then compiles the
# app's resources together with those of every AAR into a resource APK (which Robolectric
# loads, see src/test/config/com/android/tools/test_config.properties) and generates
# R.java for the app package and for every library package (--extra-packages), all with
# the same ids.
#
# usage: aapt-package.sh <basedir> <builddir>
# reads:  <builddir>/aar.classpath, <builddir>/test-aar.classpath (':'-separated .aar paths)
# writes: <builddir>/aar/NN-name/, <builddir>/test-aar/NN-name/  (unpacked AARs)
#         <builddir>/generated-sources/r/**/R.java
#         <builddir>/resources.ap_
# needs:  Debian packages aapt and android-framework-res; unzip, or else the JDK's jar tool
set -euo pipefail

BASE=$1
BUILD=$2
AAPT=${AAPT:-aapt}
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# unpack <classpath-file> <dir>: each AAR into <dir>/NN-name. NN keeps Maven's resolution
# order (depth-first: mostly a library before its dependencies) and keeps apart equal file
# names such as android.arch.core:runtime-1.1.1.aar and android.arch.lifecycle:runtime-1.1.1.aar.
unpack() {
    local list=$1 dir=$2 i=0 aar out
    rm -rf "$dir"
    mkdir -p "$dir"
    [ -s "$list" ] || return 0
    while IFS= read -r aar || [ -n "$aar" ]; do  # the list has no final newline
        [ -n "$aar" ] || continue
        i=$((i + 1))
        out=$dir/$(printf '%02d' "$i")-$(basename "$aar" .aar)
        mkdir -p "$out"
        if command -v unzip >/dev/null; then
            unzip -q -o "$aar" -d "$out"
        else
            (cd "$out" && "$JAR" xf "$aar")   # slower: one JVM per AAR
        fi
    done < <(tr ':' '\n' < "$list")
}
unpack "$BUILD/aar.classpath" "$BUILD/aar"
unpack "$BUILD/test-aar.classpath" "$BUILD/test-aar"

non_empty_dir() { [ -d "$1" ] && [ -n "$(ls -A "$1")" ]; }

# The app's own res/ comes first: with several -S the first definition wins and the
# later directories are overlays (--auto-add-overlay adds what only they define).
res_args=(-S "$BASE/src/main/res")
asset_args=()
non_empty_dir "$BASE/src/main/assets" && asset_args+=(-A "$BASE/src/main/assets")
packages=()
for lib in "$BUILD"/aar/*/; do
    lib=${lib%/}
    [ -f "$lib/AndroidManifest.xml" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$lib/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    non_empty_dir "$lib/assets" && asset_args+=(-A "$lib/assets")
    # a library whose code uses its own R class has resources or a non-empty R.txt
    if non_empty_dir "$lib/res"; then
        res_args+=(-S "$lib/res")
        packages+=("$pkg")
    elif [ -s "$lib/R.txt" ]; then
        packages+=("$pkg")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    "${res_args[@]}" \
    "${asset_args[@]}" \
    -J "$GEN" \
    --extra-packages "$extra" \
    -F "$APK"

