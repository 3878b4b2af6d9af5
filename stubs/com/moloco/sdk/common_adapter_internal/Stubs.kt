// Stand-in for the Moloco SDK common adapter internals (plain stand-in).
package com.moloco.sdk.common_adapter_internal

class a
