package app.university.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorrovex.hyxs.databean.UniversityData

/**
 * The admission-plan tab of the university detail pager. The first commit has no such class (nor
 * the older UniversityPlanBatchFragment); written from its one caller, UniversityDetailPagerAdapter.
 */
class UniversityPlanFragment : Fragment() {

    companion object {
        fun newInstance(universityData: UniversityData): UniversityPlanFragment {
            return UniversityPlanFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ec_data", universityData)
                }
            }
        }
    }
}
