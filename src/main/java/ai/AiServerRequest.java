/*
 * Request object whose five string fields are mapped by Gson's SerializedName annotations to the
 * JSON keys description, image, language, platform and previousAnalysis, and which callers fill
 * through setters.
 */
package ai;

import app.compat.ToStringHelper;

import com.google.gson.annotations.SerializedName;

public class AiServerRequest {
	@SerializedName("description")
	private String m_description;

	@SerializedName("image")
	private String m_imageBase64;

	@SerializedName("language")
	private String m_language;

	@SerializedName("platform")
	private String m_platform;

	/**
	 * This field has no getter; it is read only through Gson serialization and toString.
	 */
	@SerializedName("previousAnalysis")
	private String m_previousMealAnalysis;

	public final String getDescription() {
		return m_description;
	}

	public final String getImageBase64() {
		return m_imageBase64;
	}

	public final String getLanguage() {
		return m_language;
	}

	public final String getPlatform() {
		return m_platform;
	}

	public final void setDescription(String description) {
		m_description = description;
	}

	public final void setImageBase64(String imageBase64) {
		m_imageBase64 = imageBase64;
	}

	public final void setLanguage(String language) {
		m_language = language;
	}

	/**
	 * Platform has no free-form setter, so the only value it can take here is the literal android.
	 */
	public final void setPlatformAndroid() {
		m_platform = "android";
	}

	public final void setPreviousMealAnalysis(String previousMealAnalysis) {
		m_previousMealAnalysis = previousMealAnalysis;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("AiServerRequest{m_platform='");
		sb.append(m_platform);
		sb.append("', m_language='");
		sb.append(m_language);
		sb.append("', m_description='");
		sb.append(m_description);
		sb.append("', m_imageBase64='");
		sb.append(m_imageBase64);
		sb.append("', m_previousMealAnalysis='");
		return ToStringHelper.appendAndBuild(sb, m_previousMealAnalysis, "'}");
	}
}
