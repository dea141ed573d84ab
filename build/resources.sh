#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (and target/aar-test), puts their classes on the
# class path (target/classes, target/test-classes) and compiles the app's resources together with
# theirs in one aapt run, which writes R for every package and the resource table Robolectric loads.
set -e
T=${1:-target}
X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $X $T/generated-sources/aapt
mkdir -p $X $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt
RES="-S src/main/res"
PKGS=""
unpack() { # aar, class folder
  d=$X/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name=".."/>, android:lStar (unknown to its framework) and a format on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[ ]*/>##g' \
      -e 's#\(<attr name="android:[A-Za-z]*"\) format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" \(name="android:[A-Za-z]*"\)#<attr \1#g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
}
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS -I $FRAMEWORK \
  -J $T/generated-sources/aapt --extra-packages "${PKGS#:}" -F $T/resources.ap_
# The first commit's androidx/appcompat/R$string.java holds appcompat's string ids (pinned in public.xml)
perl -0pi -e 's/\n\s*public static final class string \{[^}]*\}//s' $T/generated-sources/aapt/androidx/appcompat/R.java
# android:lStar was dropped above; core's code still reads its styleable index
find $T/generated-sources/aapt -name R.java -exec perl -pi -e \
  's/(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static final int ColorStateListItem_android_lStar=$3;/' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.game.fast.recycle.master
PROPS
