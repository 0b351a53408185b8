package xyz.dravirix.app.ui.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Keeps the pager's behaviour of telling each page whether it is visible (setUserVisibleHint),
 * which BaseLazyLoadFragment waits for before it fetches.
 */
@Suppress("DEPRECATION")
abstract class SmartFragmentStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm)
