package com.lorrovex.hyxs.ui.university

import androidx.appcompat.app.AppCompatActivity

/**
 * The score editor that UniversityAnalysisActivity opens (with an optional "extra_data"
 * UniversityAnalysis) and reloads after on RESULT_OK. The first commit has no such class; written
 * from that one caller, which calls no member of it.
 */
class UniversityAnalysisAddActivity : AppCompatActivity()
