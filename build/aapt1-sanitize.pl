#!/usr/bin/perl
# Rewrites copies of library resources into what Debian's aapt v1 (Android 10) accepts:
# no <macro>, fractions as items, <id> tags as items, no -v30+ folders, no android:lStar,
# no format on android: attrs in styleables; declares every @+id name up front.
# Args: <copied AAR res root> <app res dir> <ids.xml to write>
use strict; use warnings; use File::Find; use File::Path qw(remove_tree);
my ($root, $app, $idsOut) = @ARGV;
my (%macro, @files, %ids);
opendir(my $d, $root) or die; my @libs = grep { !/^\./ } readdir $d; closedir $d;
for my $lib (@libs) {
  opendir(my $r, "$root/$lib") or next;
  for my $q (readdir $r) { remove_tree("$root/$lib/$q") if $q =~ /-v(\d+)/ && $1 >= 30; }
  closedir $r;
}
find(sub { push @files, $File::Find::name if /\.xml$/ }, $root);
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  while ($s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $macro{$1} = $2; }
}
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
  $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
  $s =~ s/\@macro\/([\w.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge;
  $s =~ s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  $s =~ s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  $s =~ s/<attr name="android:lStar"\s*\/>/<attr name="lStarAapt1Placeholder" format="float"\/>/g;
  $s =~ s/android:lStar=/app:lStar=/g;
  $s =~ s/(<declare-styleable\b.*?<\/declare-styleable>)/fix_styleable($1)/gse;
  if ($s =~ /app:lStar=/ && $s !~ /xmlns:app=/) { $s =~ s/<selector\b/<selector xmlns:app="http:\/\/schemas.android.com\/apk\/res-auto"/; }
  if ($s ne $o) { open my $w, '>', $f or die; print $w $s; close $w; }
}
sub fix_styleable {
  my $b = shift; my %seen;
  $b =~ s/<attr (?:format="[^"]*"\s+)?name="(android:\w+)"(?:\s+format="[^"]*")?\s*\/>/<attr name="$1"\/>/g;
  $b =~ s/(\s*<attr name="(android:\w+)"\s*\/>)/$seen{$2}++ ? "" : $1/ge;
  return $b;
}
for my $dir ($root, $app) {
  next unless -d $dir;
  find(sub { return unless /\.xml$/; open my $h, '<', $_ or return; local $/; my $s = <$h>; close $h;
    $ids{$1} = 1 while $s =~ /\@\+id\/([\w.]+)/g; }, $dir);
}
open my $w, '>', $idsOut or die;
print $w "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
print $w "  <item type=\"id\" name=\"$_\"/>\n" for sort keys %ids;
print $w "</resources>\n"; close $w;
