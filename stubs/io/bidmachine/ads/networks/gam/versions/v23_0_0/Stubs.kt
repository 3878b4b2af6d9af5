// Stand-in for the BidMachine GAM adapter's image-load listener (plain stand-in).
package io.bidmachine.ads.networks.gam.versions.v23_0_0

class c(@JvmField val a: Int)
