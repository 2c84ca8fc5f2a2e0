#!/usr/bin/env bash
# One command on a clean checkout: installs Maven, Debian's aapt (v1) and the API-29 framework-res.apk when they
# are missing, then runs Maven (default goal: test, i.e. build and every test).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mvn >/dev/null || ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq maven aapt android-framework-res >/dev/null
fi
[ $# -eq 0 ] && set -- test
exec mvn -B "$@"
