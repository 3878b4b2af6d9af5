// Stand-in for Google's User Messaging Platform (consent) SDK (plain stand-in).
package com.google.android.ump

class FormError
