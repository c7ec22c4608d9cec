#!/bin/sh
# Makes the small HLS stream that the stand-in backend serves for every title and live channel
# (BackendServer: vod/{uid}/master.m3u8, live/{id}/index.m3u8): six seconds of a test picture in
# two qualities (128x72, 256x144), two audio languages (English, French: a tone each) and an
# English WebVTT subtitle track. The files are committed; this only tells how they were made.
# Needs Debian's ffmpeg (apt-get install -y ffmpeg). Run in this directory.
set -e
for v in "lo 128x72 10k" "hi 256x144 20k"; do
    set -- $v
    ffmpeg -y -hide_banner -loglevel error -f lavfi -i testsrc=size=$2:rate=5:duration=6 \
        -c:v libx264 -profile:v baseline -level 3.0 -pix_fmt yuv420p -b:v $3 -maxrate $3 -bufsize $3 \
        -g 10 -keyint_min 10 -sc_threshold 0 -an \
        -f hls -hls_time 2 -hls_playlist_type vod -hls_segment_filename "video_$1_%d.ts" "video_$1.m3u8"
done
for a in "en 440" "fr 660"; do
    set -- $a
    ffmpeg -y -hide_banner -loglevel error -f lavfi -i sine=frequency=$2:sample_rate=8000:duration=6 \
        -c:a aac -b:a 8k -ac 1 -vn \
        -f hls -hls_time 2 -hls_playlist_type vod -hls_segment_filename "audio_$1_%d.ts" "audio_$1.m3u8"
done
# The segments start at 1.4 s (MPEG-TS 126000), where the subtitle cues start too.
cat > subs_en.vtt <<'EOF'
WEBVTT
X-TIMESTAMP-MAP=MPEGTS:126000,LOCAL:00:00:00.000

00:00:00.000 --> 00:00:03.000
The fog is lifting over the harbor.

00:00:03.000 --> 00:00:06.000
Keep the light on tonight.
EOF
cat > subs_en.m3u8 <<'EOF'
#EXTM3U
#EXT-X-VERSION:3
#EXT-X-TARGETDURATION:6
#EXT-X-MEDIA-SEQUENCE:0
#EXT-X-PLAYLIST-TYPE:VOD
#EXTINF:6.000000,
subs_en.vtt
#EXT-X-ENDLIST
EOF
cat > master.m3u8 <<'EOF'
#EXTM3U
#EXT-X-VERSION:4
#EXT-X-INDEPENDENT-SEGMENTS
#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aud",LANGUAGE="en",NAME="English",DEFAULT=YES,AUTOSELECT=YES,URI="audio_en.m3u8"
#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aud",LANGUAGE="fr",NAME="French",DEFAULT=NO,AUTOSELECT=YES,URI="audio_fr.m3u8"
#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="subs",LANGUAGE="en",NAME="English",DEFAULT=YES,AUTOSELECT=YES,URI="subs_en.m3u8"
#EXT-X-STREAM-INF:BANDWIDTH=32000,RESOLUTION=128x72,FRAME-RATE=5.000,CODECS="avc1.42c01e,mp4a.40.2",AUDIO="aud",SUBTITLES="subs"
video_lo.m3u8
#EXT-X-STREAM-INF:BANDWIDTH=48000,RESOLUTION=256x144,FRAME-RATE=5.000,CODECS="avc1.42c01e,mp4a.40.2",AUDIO="aud",SUBTITLES="subs"
video_hi.m3u8
EOF
