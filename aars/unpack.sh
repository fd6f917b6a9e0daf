#!/usr/bin/env bash
# Unpacks every AAR in $1 (named <groupId>.<artifactId>.aar) to $2/<artifactId>/ (<groupId>.<artifactId>/ where two
# share an artifactId), patches its res/ so that aapt 1 links it, and unzips its classes.jar and libs/*.jar into $3.
# An AAR already unpacked since it was copied is left as it is.
set -euo pipefail
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
shopt -s nullglob
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar) id=${name##*.}
  dups=("$src"/*."$id".aar)
  dir=$out/$([ ${#dups[@]} -gt 1 ] && echo "$name" || echo "$id")
  if [ "$dir/.unpacked" -nt "$aar" ]; then continue; fi
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    # aapt 1 cannot read aapt2-era res as shipped: <id/> in values, android: attrs with a format in a
    # declare-styleable, and forward @id/ references in layouts.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  touch "$dir/.unpacked"
done
