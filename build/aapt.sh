#!/usr/bin/env bash
# Links the app's resources and every AAR's (aars/target/unpacked/*/res) with aapt 1 in one run: writes the R
# classes of the app and of each library package to $2, and the resource apk that Robolectric loads to $3.
# The app's res comes first (aapt 1 gives the first -S priority). Usage: aapt.sh <project root> <R dir> <apk>
# Nothing is done while the apk is newer than this script, the manifest and every res file and folder.
set -euo pipefail
root=$1 gen=$2 apk=$3
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$0" "$root/src/main/AndroidManifest.xml" "$root/src/main/res" \
    "$root/aars/target/unpacked" -newer "$apk" 2>/dev/null | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
res=() pkgs=()
if [ -d "$root/src/main/res" ]; then res+=(-S "$root/src/main/res"); fi
for dir in "$root"/aars/target/unpacked/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  has_res=$(ls -A "$dir/res" 2>/dev/null || true)
  if [ -n "$has_res" ]; then res+=(-S "${dir}res"); fi
  # the project keeps its own androidx.lifecycle.viewmodel.ktx.R
  if { [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; } && [ "$pkg" != androidx.lifecycle.viewmodel.ktx ]; then pkgs+=("$pkg"); fi
done
rm -rf "$gen" && mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J "$gen" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$apk"
