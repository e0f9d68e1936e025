package app.db.mapper

import database.ClosableResource

/**
 * The constructor argument picks the branch: 0 restores a saved record, and any other value steps
 * the given resource.
 */
internal class RecordRowMapper(
    private val `$platformDispatcher`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$platformDispatcher`) {
        0 -> {
// Expected layout is [record type, saved item, index, start, end]; every element but the saved
// item must be present, or the `!!` casts throw.
val list = p0 as List<Any>
                val recordType = (list[0] as Colored?)!!
                val key = list[1]
                val index = (list[2] as Int?)!!
                val start = (list[3] as Int?)!!
                val end = (list[4] as String?)!!
                // A saved value of false stands for null
                when (recordType.ordinal) {
                    // The ordinal picks the saver. An ordinal above 6 throws
                    // NoWhenBranchMatchedException.
                    0 -> {
                        val item = if (key != false && key != null) (Savers.paragraphStyleBundleSaver.restore as (Any?) -> Any?)(key) as ParagraphStyleBundle else null
                        // A missing item is not accepted: a saved false or null reaches `!!` and
                        // throws.
                        ListWithText.ListRecord(item!!, index, start, end)
                    }
                    1 -> {
                        val item = if (key != false && key != null) (Savers.spanStyleBundleSaver.restore as (Any?) -> Any?)(key) as SpanStyleBundle else null
                        ListWithText.ListRecord(item!!, index, start, end)
                    }
                    2 -> {
                        val item = if (key != false && key != null) (Savers.verbatimTtsSaver.restore as (Any?) -> Any?)(key) as VerbatimTts else null
                        ListWithText.ListRecord(item!!, index, start, end)
                    }
                    3 -> {
                        val item = if (key != false && key != null) (Savers.urlRecordSaver.restore as (Any?) -> Any?)(key) as UrlRecord else null
                        ListWithText.ListRecord(item!!, index, start, end)
                    }
                    4 -> {
                        val item = if (key != false && key != null) (Savers.linkUrlSaver.restore as (Any?) -> Any?)(key) as LinkRecord.Url else null
                        ListWithText.ListRecord(item!!, index, start, end)
                    }
                    5 -> {
                        val item = if (key != false && key != null) (Savers.linkClickableSaver.restore as (Any?) -> Any?)(key) as LinkRecord.Clickable else null
                        ListWithText.ListRecord(item!!, index, start, end)
                    }
                    // Type 6 holds a plain String and needs no saver.
                    6 -> {
                        ListWithText.ListRecord(
                            StringValue((key as String?)!!),
                            index,
                            start,
                            end,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        else -> {
val statementAndroid = p0 as ClosableResource
                statementAndroid.step()
            }
    }
}
