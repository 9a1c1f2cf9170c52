#!/usr/bin/env bash
# Run by the pom (exec-maven-plugin, generate-sources): copies src/main/java into target/main-java,
# leaving out every file that excluded-sources.txt lists (one path under src/main/java a line; # comments).
set -euo pipefail
BASE="$(cd "$(dirname "$0")" && pwd)"
TARGET="${TARGET:-$BASE/target}"
OUT="$TARGET/main-java"
rm -rf "$OUT"
mkdir -p "$OUT"
cp -a "$BASE/src/main/java/." "$OUT/"
if [ -f "$BASE/excluded-sources.txt" ]; then
  { grep -vE '^[[:space:]]*(#|$)' "$BASE/excluded-sources.txt" || true; } | while read -r f; do rm -f "$OUT/$f"; done
fi
