/*
 * Implements MIDrawerView.MIDrawerEvents with an empty body, so nothing is overridden.
 */
package com.pelreria.pdfscanner.activity

import com.fennotia.midrawer.MIDrawerView

class HomeActivityDrawerEvents : MIDrawerView.MIDrawerEvents
