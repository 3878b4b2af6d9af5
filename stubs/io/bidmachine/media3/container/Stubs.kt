// Stand-in for the media3 container SEI reader (plain stand-in).
package io.bidmachine.media3.container

class v(@JvmField val a: io.bidmachine.media3.extractor.ts.c0)
