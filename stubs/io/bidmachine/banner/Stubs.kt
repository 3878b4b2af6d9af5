// Stand-in for the BidMachine banner SDK (plain stand-in).
package io.bidmachine.banner

class h
