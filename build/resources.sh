#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): puts each AAR's classes on the class path, then
# compiles and links every AAR's res/ with src/main/res through Debian's aapt2 against the API 29
# framework, writing target/resources.ap_ (read by Robolectric) and one R per package.
set -euo pipefail
target=$1 framework=$2
aapt=$target/aapt
mkdir -p "$aapt" "$target/classes" "$target/generated-sources/r"
packages=(com.jalmebex.libcore com.android.login)
inputs=()
for aar in $(tr ':' ' ' < "$target/aars.txt"); do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name/
  stamp=$aapt/$name.stamp
  if [ ! -e "$stamp" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
    done
    if [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ]; then
      aapt2 compile --dir "$dir"res -o "$aapt/$name.zip"
    fi
    touch "$stamp"
  fi
  if [ -f "$aapt/$name.zip" ]; then
    inputs+=(-R "$aapt/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)")
  fi
done
rm -f "$aapt/app.zip"
aapt2 compile --dir src/main/res -o "$aapt/app.zip"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  -o "$target/resources.ap_" --java "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${inputs[@]}" -R "$aapt/app.zip"
