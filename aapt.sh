#!/usr/bin/env bash
# Compiles the app's res/ together with every AAR's res/ (Debian's aapt v1), writes the libraries'
# R classes and puts the AARs' classes on the class path. Called by Maven: aapt.sh TARGET FRAMEWORK_RES
set -euo pipefail
target=$1 framework=$2
root=$(cd "$(dirname "$0")" && pwd)
gen="$target/generated-sources/aapt"
rm -rf "$target/aar-x" "$gen"
mkdir -p "$target/aar-x" "$target/classes" "$gen"
res=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res[@]}" -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java is the app's R: keep only the libraries' ones.
rm -f "$gen/com/midezo/eatmeup/R.java"
