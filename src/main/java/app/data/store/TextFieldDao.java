package app.data.store;

import java.util.List;

/**
 * Data Access Object (DAO) for managing text field entities.
 */
public interface TextFieldDao extends ListDao<TextFieldEntity> {

    /**
     * Retrieves a text field from the database by its unique ID.
     *
     * @param textFieldId The ID of the text field to find.
     * @return The text field with the specified ID.
     */
    public TextFieldEntity getById(final long textFieldId);

    /**
     * Retrieves all text fields from the database.
     *
     * @return A list of text fields.
     */
    public List<TextFieldEntity> getAllFields();

    /**
     * Deletes all text fields from the database.
     */
    public void deleteAll();

    /**
     * Retrieves a text field from the database by its unique ID.
     *
     * @param textFieldId The ID of the text field to retrieve.
     * @return The text field with the specified ID.
     */
    public TextFieldEntity findById(final long textFieldId);

}
