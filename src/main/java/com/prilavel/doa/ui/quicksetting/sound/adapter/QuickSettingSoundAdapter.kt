/*
 * Fills a list of maddahs for one text page: at construction it looks up the zalvolio ids for
 * pageNumber and builds three arrays, names, image resources and download states, all in the same
 * order as the ids. Binding reads each array by adapter position, so the name, image and lock of
 * one row come from the same index. A tap finds the holder through the view tag, stores its
 * position as currentZalvolio, reports that position to the listener and rebinds every row so that
 * only the tapped row stays selected.
 */
package com.prilavel.doa.ui.quicksetting.sound.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.DownloadRegistry
import app.core.AppSettings
import app.database2.ZalvolioDatabase
import com.prilavel.babonnaeim.databinding.ItemQuickSettingSoundBinding
import com.prilavel.download.ui.list.DownloadSoundFragment

/**
 * Lists the maddahs for one text page. currentZalvolio is the adapter position of the highlighted
 * row, not a zalvolio id.
 */
class QuickSettingSoundAdapter(
    private val mContext: Context,
    private val listener: SoundChangeListener,
    private val pageNumber: Int,
    private val pageSoundNumber: Int,
    private var currentZalvolio: Int
) : RecyclerView.Adapter<QuickSettingSoundAdapter.QuickSettingSoundHolder>(), View.OnClickListener {

    /**
     * Image resource ids, filled in the same order as zalvolioNames; getItemCount counts only the
     * names, so both lists must keep one entry per id.
     */
    private var zalvolioImageID = mutableListOf<Int>()
    private var zalvolioNames = mutableListOf<String?>()
    private lateinit var stateDownloadContent: BooleanArray

    init {
        // Runs during construction, so the lists and the lateinit stateDownloadContent exist
        // before RecyclerView asks for the count or binds a row.
        getMaddahsInfoForSpecificDoaContent()
    }

    private fun getDoaDownloadStateForEachZalvolio(zalvolioIds: IntArray) {
        val downloadRegistry = DownloadRegistry.getInstance(mContext)
        // Checks one content number against every zalvolio id. The result is read by adapter
        // position, so it must line up with zalvolioIds, like the names and images.
        stateDownloadContent = downloadRegistry.checkRegistered(intArrayOf(pageSoundNumber), zalvolioIds)
    }

    private fun getMaddahsNameAndImage(zalvolioIds: IntArray, zalvolioDatabase: ZalvolioDatabase) {
        // New lists replace the old ones, so a repeated call rebuilds them instead of appending
        // duplicate rows.
        zalvolioNames = mutableListOf()
        zalvolioImageID = mutableListOf()

        for (zalvolioId in zalvolioIds) {
            zalvolioNames.add(zalvolioDatabase.getZalvolioName(zalvolioId))
            zalvolioImageID.add(DownloadSoundFragment.getZalvolioImageID(zalvolioId))
        }
    }

    private fun manageNotTrialQuaryList(holder: QuickSettingSoundHolder, position: Int) {
        val isCurrent = currentZalvolio == position
        setBackgroundColor(holder, isCurrent)
        holder.binding.lockFi.visibility = View.GONE
    }

    private fun manageSoundTypes(holder: QuickSettingSoundHolder, position: Int) {
        // With AppSettings.enabled, rows whose content is not registered show the lock; otherwise
        // the lock is hidden on every row.
        if (AppSettings.enabled) {
            mangeTrialQuaryList(holder, position)
        } else {
            manageNotTrialQuaryList(holder, position)
        }
    }

    private fun mangeLock(position: Int): Int {
        // Example: a state of true at position 2 hides that row's lock, and false shows it.
        return if (stateDownloadContent[position]) View.GONE else View.VISIBLE
    }

    private fun mangeTrialQuaryList(holder: QuickSettingSoundHolder, position: Int) {
        holder.binding.lockFi.visibility = mangeLock(position)
        val isCurrent = currentZalvolio == position
        setBackgroundColor(holder, isCurrent)
    }

    private fun setBackgroundColor(holder: QuickSettingSoundHolder, isCurrent: Boolean) {
        // Both the parent and the title take the selected state, so they switch between plain and
        // highlighted together.
        holder.binding.parentCl.isSelected = isCurrent
        holder.binding.contentTitleLl.isSelected = isCurrent
    }

    private fun setImage(holder: QuickSettingSoundHolder, position: Int) {
        holder.binding.contentImageLl.setImageResource(zalvolioImageID[position])
    }

    private fun setName(holder: QuickSettingSoundHolder, position: Int) {
        holder.binding.contentTitleLl.text = zalvolioNames[position]
    }

    private fun updateSelectedZalvolio(newPosition: Int) {
        // The value stored and reported is the adapter position, the same value onBind compares
        // against, not a zalvolio id.
        currentZalvolio = newPosition
        listener.onSoundChanged(newPosition)
    }

    override fun getItemCount(): Int {
        return zalvolioNames.size
    }

    fun getMaddahsInfoForSpecificDoaContent() {
        val zalvolioDatabase = ZalvolioDatabase.getInstance(mContext)
        val zalvolioIds = zalvolioDatabase.getZalvolioIdsByTextPage(pageNumber)

        getMaddahsNameAndImage(zalvolioIds, zalvolioDatabase)
        // Does not notify the adapter, so a call after construction changes the arrays without
        // redrawing rows.
        getDoaDownloadStateForEachZalvolio(zalvolioIds)
    }

    override fun onClick(view: View) {
        // The tag set in the holder's init is what links a clicked root view back to its holder.
        val holder = view.tag as QuickSettingSoundHolder
        updateSelectedZalvolio(holder.layoutPosition)
        // A full rebind clears the old highlight, because the previously selected row is not
        // tracked separately.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuickSettingSoundHolder, position: Int) {
        setName(holder, position)
        setImage(holder, position)
        manageSoundTypes(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickSettingSoundHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemQuickSettingSoundBinding.inflate(inflater, parent, false)
        return QuickSettingSoundHolder(binding)
    }

    inner class QuickSettingSoundHolder(val binding: ItemQuickSettingSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The adapter itself handles clicks for every row, and the tag lets onClick tell which
            // row was tapped.
            binding.root.setOnClickListener(this@QuickSettingSoundAdapter)
            binding.root.tag = this
        }
    }
}
