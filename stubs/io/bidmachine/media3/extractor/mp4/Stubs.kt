// Stand-in for a media3 MP4 extractor class (plain stand-in).
package io.bidmachine.media3.extractor.mp4

class p
