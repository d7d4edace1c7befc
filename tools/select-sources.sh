#!/usr/bin/env bash
# Lays out the sources the build compiles: every file under src/main/java except those named in
# tools/left-out.txt (first-commit files that do not compile yet; one path a line, relative to
# src/main/java; '#' starts a comment). Prints how many first-commit files are built and left out.
#   select-sources.sh <project basedir> <output dir>
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$2
SRC=$BASE/src/main/java
LIST=${LEFT_OUT_LIST:-$BASE/tools/left-out.txt}   # LEFT_OUT_LIST: a trial list in its place
rm -rf "$OUT"; mkdir -p "$OUT"
# classes compiled by an earlier build (newer than the AAR unpacking's stamp) go too, so that a file put
# back on the list cannot leave its old class behind for others to compile against
STAMP=$(dirname "$OUT")/android/.stamp
if [ -f "$STAMP" ] && [ -d "$(dirname "$OUT")/classes" ]; then
  find "$(dirname "$OUT")/classes" -type f \( -name '*.class' -o -name '*.kotlin_module' \) -newer "$STAMP" -delete
fi
left=$(mktemp)
{ sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" 2>/dev/null || true; } | { grep -v '^$' || true; } | sort -u > "$left"
built=0
while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$SRC/$f" "$OUT/$f"
  built=$((built + 1))
done < <(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort | comm -23 - "$left")
# counts over the first commit's files still present (files added since then are always built)
first=$(git -C "$BASE" ls-tree -r --name-only "$(git -C "$BASE" rev-list --max-parents=0 HEAD | tail -1)" -- src/main/java \
        | sed 's#^src/main/java/##' | sort | comm -12 - <(cd "$SRC" && find . -type f | sed 's#^\./##' | sort))
nfirst=$(echo "$first" | grep -c . || true)
nleft=$(comm -12 <(echo "$first") "$left" | grep -c . || true)
echo "select-sources: first-commit source files built: $((nfirst - nleft)), left out: $nleft (of $nfirst); compiled in all: $built"
rm -f "$left"
