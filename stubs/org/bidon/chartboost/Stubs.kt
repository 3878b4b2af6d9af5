// Stand-in for the Bidon Chartboost mediation adapter (plain stand-in).
package org.bidon.chartboost

class a
