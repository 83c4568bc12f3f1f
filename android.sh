# Stands in for the Android Gradle plugin, which is not to be had here.
set -e
[ -d node_modules ] || npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main T=target
mkdir -p $T/classes $T/gen
P=com.getcapacitor.android R=
for a in $T/dependency/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 compile --dir $C/res -o $T/cap.zip
aapt2 compile --dir src/main/res -o $T/app.zip
awk '/static final class/{t=$5} /=/{n=$4; if(t=="style") gsub("_",".",n); sub(";","",$6); print "co.ralrivia.textable:" t "/" n " = " $6}' src/main/java/co/ralrivia/textable/R.java > $T/ids.txt
aapt2 link -I $T/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml $R -R $T/cap.zip -R $T/app.zip --auto-add-overlay \
  -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P --stable-ids $T/ids.txt -o $T/app.apk
javac -nowarn -d $T/classes -cp "$T/classes:$T/dependency/*" $(find $C/java $T/gen -name '*.java' ! -path '*/ralrivia/*')
