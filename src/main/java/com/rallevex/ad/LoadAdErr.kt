package com.rallevex.ad

import app.ad.AdLoadResult

/**
 * The load result AdManager passes on to its callers (ad unit, result, preload flag).
 */
typealias LoadAdErr = AdLoadResult
